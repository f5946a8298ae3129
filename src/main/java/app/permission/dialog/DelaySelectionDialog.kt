/*
 * Offers delay choices in a bottom dialog: initData fills the lazily built adapter, initViews
 * attaches it to the recycler view, and initListeners routes the adapter's selection through a
 * DispatchingFunction bound to this dialog.
 */
package app.permission.dialog

import android.view.View
import app.ui.BaseBottomDialog
import app.ui.adapters.DelayAdapter
import app.ui2.DispatchingFunction
import app.binding.BaseRecyclerBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import app.options.DelayOption

class DelaySelectionDialog(
    context: SettingAct,
    val selected: Int
) :
    BaseBottomDialog<BaseRecyclerBinding>(context, BaseRecyclerBinding::inflate) {
    var onSelected: (DelayOption) -> Unit = {}
    val adapter by lazy {
        DelayAdapter(context)
    }

    override val slideView: View get() {
        return binding.linearLayout
    }

    override fun initData() {
        // Builds ten options, 1 to 10, labelled like "3s"; only the one equal to selected is
        // marked, none if selected is outside that range.
        adapter.setData(IntRange(1, 10).map {
            DelayOption(it, "${it}s", it == selected)
        })
    }

    override fun initListeners() {
        adapter.onSelected = DispatchingFunction(
            this@DelaySelectionDialog,
            2
        )
    }

    override fun initViews() {
        binding.recyclerView.adapter = adapter
    }
}
