/*
 * Click handler for one language row: it makes that row the only selected one, redraws the whole
 * list, then reports the item through onLanguageClick.
 */
package app.ui.adapters

import android.view.View
import model.LanguageItem

class LanguageItemClickListener(
    val adapter: LanguageAdapter,
    val position: Int,
    val item: LanguageItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        for (lang in adapter.languages) {
            lang.isSelected = false
        }
        adapter.languages[position].isSelected = true
        adapter.notifyDataSetChanged()
        adapter.onLanguageClick(item)
    }
}
