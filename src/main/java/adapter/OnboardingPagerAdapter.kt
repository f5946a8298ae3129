package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The onboarding pages: one page per layout id, in order. The layout id doubles as the view type,
 * so each page is inflated from its own layout.
 */
class OnboardingPagerAdapter(
    private val context: Context,
    private val layoutIds: List<Int>
) : RecyclerView.Adapter<OnboardingPagerAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = layoutIds[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
    }

    override fun getItemCount(): Int = layoutIds.size
}
