package app.constants;

public abstract class AttrGroups {

    /**
     * Each group holds exactly two attribute ids, so only indexes 0 and 1 are valid.
     */
    public static final int[] ATTRS_FIRST = new int[]{2130969783, 2130969784};
    public static final int[] ATTRS_SECOND = new int[]{2130969990, 2130969991};

}
