/*
 * Data-binding base for the rating dialog, holding the rate button, five star images, icon, root
 * frame and three texts as final fields set once in the constructor. inflate hands the layout to
 * ViewDataBinding.inflateInternal, which looks up the concrete binding class for that layout and
 * returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Views of the rating dialog layout. RateDialogBinding fills them from layout_rating_dialog.
 */
public abstract class LayoutRatingDialogBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;


    @NonNull
    public final AppCompatButton btnRate;

    /**
     * The five stars are separate fields, imvStar1 first through imvStar5 last, so callers reach a
     * star by field rather than by index.
     */
    @NonNull
    public final AppCompatImageView imvStar1;

    @NonNull
    public final AppCompatImageView imvStar2;

    @NonNull
    public final AppCompatImageView imvStar3;

    @NonNull
    public final AppCompatImageView imvStar4;

    @NonNull
    public final AppCompatImageView imvStar5;

    @NonNull
    public final AppCompatImageView imvIcon;

    /** The layout's root frame. */
    @NonNull
    public final FrameLayout containerRate;

    @NonNull
    public final AppCompatTextView tvClose;

    @NonNull
    public final AppCompatTextView tvQuote;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Receives every view already found in the layout, none null per the annotations; view is the
     * layout root.
     */
    public LayoutRatingDialogBinding(Object bindingComponent, View view, @NonNull AppCompatButton btnRate, @NonNull AppCompatImageView imvStar1, @NonNull AppCompatImageView imvStar2, @NonNull AppCompatImageView imvStar3, @NonNull AppCompatImageView imvStar4, @NonNull AppCompatImageView imvStar5, @NonNull AppCompatImageView imvIcon, @NonNull FrameLayout containerRate, @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvQuote, @NonNull AppCompatTextView tvTitle) {
        // 0 observable fields, matching LOCAL_FIELD_COUNT.
        super(bindingComponent, view, 0);
        this.btnRate = btnRate;
        this.imvStar1 = imvStar1;
        this.imvStar2 = imvStar2;
        this.imvStar3 = imvStar3;
        this.imvStar4 = imvStar4;
        this.imvStar5 = imvStar5;
        this.imvIcon = imvIcon;
        this.containerRate = containerRate;
        this.tvClose = tvClose;
        this.tvQuote = tvQuote;
        this.tvTitle = tvTitle;
    }

    /**
     * There is no parent and attachToRoot is false, so the dialog adds the root view itself. The
     * binding component is null, which leaves DataBindingUtil's default component in use.
     */
    @NonNull
    public static LayoutRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.layout_rating_dialog, null, false, null);
    }
}
