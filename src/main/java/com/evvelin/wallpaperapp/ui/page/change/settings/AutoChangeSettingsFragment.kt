/*
 * Screen for editing a list of times: the user types an hour and a minute, adds the time, and can
 * remove an entry by tapping its delete view. All changes go through the view model with addTime,
 * deleteTime and loadTimeList. The fragment's part is to copy the view model's list state into the
 * adapter's backing list and redraw it. Loading and toast signals arrive as separate one-off
 * events.
 */
package com.evvelin.wallpaperapp.ui.page.change.settings

import app.ui.adapter.setOnItemChildClick
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.beautydesktop.pro.R
import com.talrozo.libs.base.BaseVMFragment
import com.evvelin.wallpaperapp.databinding.FragmentAutoChangeSettingsBinding
import com.evvelin.wallpaperapp.model.bean.AutoChangeSettingListBean
import app.core.ToastUtil
import app.ui.ext.setClickAction
import app.ui.ext.useLayoutManager
import app.extensions.clearText
import app.extensions.trimmedText
import app.flow.observeState
import app.flow.observeEvent

class AutoChangeSettingsFragment :
    BaseVMFragment<AutoChangeSettingsViewModel, FragmentAutoChangeSettingsBinding>() {

    companion object {
        fun newInstance() = AutoChangeSettingsFragment().apply { arguments = Bundle() }
    }

    /**
     * The adapter is built over this list; the state observer clears and refills it in place, then
     * notifies the adapter.
     */
    private val lists: ArrayList<AutoChangeSettingListBean.Lists> = ArrayList()
    private val adapter: AutoChangeSettingsAdapter = AutoChangeSettingsAdapter(lists)

    override fun afterInit() {
    }

    override fun setupData(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            useLayoutManager().adapter = this@AutoChangeSettingsFragment.adapter
        }
        // A delete tap passes the row item's id, which may be null, straight to the view model.
        this.adapter.setOnItemChildClick(R.id.tvDel) { view, position, item ->
            viewModel.deleteTime(item?.id)
        }
        binding.etHour.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Jump to the minutes field once the hour has two characters
                if (binding.etHour.trimmedText().length >=2){
                    binding.etHour.clearFocus()
                    binding.etMinus.requestFocus()
                }
            }
        })
        binding.tvAdd.setClickAction {
            if (binding.etHour.trimmedText().isNotEmpty() && binding.etMinus.trimmedText().isNotEmpty()){
                // Builds the time as hour:minute:00, so 8 and 30 give "8:30:00". The digits are
                // not padded or range-checked here, and the adapter later splits the value at the
                // colons.
                val time = "${binding.etHour.trimmedText()}:${binding.etMinus.trimmedText()}:00"
                viewModel.addTime(time)
                binding.etHour.clearText()
                binding.etMinus.clearText()
                // After an add, focus goes back to the hour field so the next time can be typed
                // straight away.
                binding.etHour.requestFocus()
                binding.etMinus.clearFocus()
            }else{
                ToastUtil.showToast(getString(R.string.input_time))
            }
        }
    }

    override fun initData() {
        // Events are one-off, so each loading or toast signal is handled once, as it arrives.
        viewModel.events.observeEvent(this, observer = {
            when (it) {
                AutoChangeSettingsEvent.HideLoading -> {
                    dismissLoading()
                }
                AutoChangeSettingsEvent.ShowLoading -> {
                    showLoading()
                }
                is AutoChangeSettingsEvent.ShowToast -> {
                    ToastUtil.showToast(it.message)
                }
            }
        })
        // Runs when the list part of the state changes; a null list empties the screen.
        viewModel.state.observeState(this, AutoChangeSettingsState::list, action = {
            lists.clear()
            lists.addAll(it ?: emptyList())
            this.adapter.notifyDataSetChanged()
        })
    }

    override fun loadData() {
        // This is the first fetch; its result comes back through the list state observed in
        // initData.
        viewModel.loadTimeList()
    }
}
