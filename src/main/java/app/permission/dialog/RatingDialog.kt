/*
 * Lets the user pick one to five stars in a bottom dialog and reports the choice. The rating
 * starts at 5, and each star tap calls setRating, which repaints all five stars, swaps the icon
 * and the title and quote texts, then stores the count. The close text passes the current rating
 * to onDismiss without sliding out, while the rate button passes it to onRate and then slides the
 * dialog out.
 */
package app.permission.dialog

import android.content.Context
import android.view.View
import app.ui.BaseBottomDialog
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import app.binding.LayoutRatingDialogBinding

class RatingDialog(context: Context) :
    BaseBottomDialog<LayoutRatingDialogBinding>(context, LayoutRatingDialogBinding::inflate) {
    /**
     * Kept in step with the star images by setRating; because it starts at 5, onRate or onDismiss
     * report 5 if no star was tapped.
     */
    private var rating = 5
    /**
     * Receives the rating when the rate button is tapped; a no-op until assigned.
     */
    var onRate: (Int) -> Unit = {}
    /**
     * Receives the current rating when the close text is tapped; this class does not slide the
     * dialog out on that path, so closing is left to the callback.
     */
    var onDismiss: (Int) -> Unit = {}
    override val slideView: View get() {
        return binding.containerRate
    }

    override fun initData() {

    }

    /**
     * Close and rate go through the AppUtils click helper, while the stars use plain click
     * listeners that only update the rating.
     */
    override fun initListeners() {
        com.bumptech.glide.AppUtils.onClick(binding.tvClose) {
            onDismiss.invoke(rating)
        }
        binding.imvStar1.setOnClickListener {
            setRating(1)
        }
        binding.imvStar2.setOnClickListener {
            setRating(2)
        }
        binding.imvStar3.setOnClickListener {
            setRating(3)
        }
        binding.imvStar4.setOnClickListener {
            setRating(4)
        }
        binding.imvStar5.setOnClickListener {
            setRating(5)
        }
        com.bumptech.glide.AppUtils.onClick(binding.btnRate) {
            onRate.invoke(rating)
            slideOut()
        }
    }

    /** Updates the stars, icon and texts for the given number of stars. */
    fun setRating(stars: Int) {
        // Stars 1 to 3 share one title and quote and 4 to 5 share another, so only the icon
        // differs within each group; for example setRating(4) paints stars 1 to 4 yellow, star 5
        // unselected, shows icon_rate_4 and the _45 texts. A value outside 1 to 5 matches no
        // branch and leaves the views unchanged.
        when (stars) {
            1 -> {
                binding.imvStar1.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar2.setImageResource(R.drawable.ic_star_un_select)
                binding.imvStar3.setImageResource(R.drawable.ic_star_un_select)
                binding.imvStar4.setImageResource(R.drawable.ic_star_un_select)
                binding.imvStar5.setImageResource(R.drawable.ic_star_un_select)
                com.bumptech.glide.AppUtils.showImage(binding.imvIcon, R.drawable.icon_rate_1)
                binding.tvTitle.text = context.getString(R.string.str_rating_title_123)
                binding.tvQuote.text = context.getString(R.string.str_rating_quote_123)
            }
            2 -> {
                binding.imvStar1.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar2.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar3.setImageResource(R.drawable.ic_star_un_select)
                binding.imvStar4.setImageResource(R.drawable.ic_star_un_select)
                binding.imvStar5.setImageResource(R.drawable.ic_star_un_select)
                com.bumptech.glide.AppUtils.showImage(binding.imvIcon, R.drawable.icon_rate_2)
                binding.tvTitle.text = context.getString(R.string.str_rating_title_123)
                binding.tvQuote.text = context.getString(R.string.str_rating_quote_123)
            }
            3 -> {
                binding.imvStar1.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar2.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar3.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar4.setImageResource(R.drawable.ic_star_un_select)
                binding.imvStar5.setImageResource(R.drawable.ic_star_un_select)
                com.bumptech.glide.AppUtils.showImage(binding.imvIcon, R.drawable.icon_rate_3)
                binding.tvTitle.text = context.getString(R.string.str_rating_title_123)
                binding.tvQuote.text = context.getString(R.string.str_rating_quote_123)
            }
            4 -> {
                binding.imvStar1.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar2.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar3.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar4.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar5.setImageResource(R.drawable.ic_star_un_select)
                com.bumptech.glide.AppUtils.showImage(binding.imvIcon, R.drawable.icon_rate_4)
                binding.tvTitle.text = context.getString(R.string.str_rating_title_45)
                binding.tvQuote.text = context.getString(R.string.str_rating_quote_45)
            }
            5 -> {
                binding.imvStar1.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar2.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar3.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar4.setImageResource(R.drawable.ic_star_yellow)
                binding.imvStar5.setImageResource(R.drawable.ic_star_yellow)
                com.bumptech.glide.AppUtils.showImage(binding.imvIcon, R.drawable.icon_rate_5)
                binding.tvTitle.text = context.getString(R.string.str_rating_title_45)
                binding.tvQuote.text = context.getString(R.string.str_rating_quote_45)
            }
        }
        // Set even when no branch matched, so a later button press reports whatever count was
        // passed here.
        rating = stars
    }

    override fun initViews() {

    }

}
