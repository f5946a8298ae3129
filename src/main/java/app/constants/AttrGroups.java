package app.constants;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class AttrGroups {

    /**
     * Each group holds exactly two attribute ids, so only indexes 0 and 1 are valid. Each pair is
     * in ascending id order, as obtainStyledAttributes needs.
     */
    public static final int[] ATTRS_FIRST = new int[]{R.attr.sv_isSwitch, R.attr.sv_title};
    public static final int[] ATTRS_SECOND = new int[]{R.attr.tv_icon, R.attr.tv_text};

}
