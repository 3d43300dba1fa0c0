/*
 * Shows the view model's wallpapers in a three-column grid, and lets the user open one in a detail
 * screen or enter an edit mode to select and delete several. loadData asks the view model for the
 * list, and the observed state list then replaces the contents of the shared wallpapers list. The
 * adapter draws from that same list instance, so every change is made in place and followed by a
 * full adapter refresh. A successful delete removes the items locally instead of reloading.
 */
package com.evvelin.wallpaperapp.ui.page.change.list

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.talrozo.libs.base.BaseVMFragment
import com.evvelin.wallpaperapp.databinding.FragmentAutoChangeListBinding
import com.evvelin.wallpaperapp.model.bean.WallpaperBean
import com.evvelin.wallpaperapp.ui.page.detail.WallpaperDetailActivity
import app.extensions.putExtras
import app.flow.observeEvent
import app.flow.observeState
import app.ui.adapter.setOnItemClick
import app.state.AutoChangeListState
import app.core.ToastUtil
import app.ui.ext.setClickAction
import app.ui.ext.setGone
import app.ui.ext.setVisible

class AutoChangeListFragment :
    BaseVMFragment<AutoChangeListViewModel, FragmentAutoChangeListBinding>() {

    companion object {
        fun newInstance() = AutoChangeListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Kept in step with the adapter's own edit flag; every toggle sets both. It decides whether an
     * item click flips selection or opens the detail screen.
     */
    private var editMode = false

    /**
     * The adapter holds this exact instance, so it is only mutated in place (clear, addAll,
     * removeIf) and never reassigned.
     */
    private val wallpapers: ArrayList<WallpaperBean> = arrayListOf()
    private val adapter = AutoChangeAdapter(wallpapers)

    override fun setupData(savedInstanceState: Bundle?) {
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@AutoChangeListFragment.context, 3)
            adapter = this@AutoChangeListFragment.adapter
        }
        binding.tvEdit.setClickAction {
            editMode = true
            adapter.setEditMode(true)
            binding.tvEdit.setGone()
            binding.llEdit.setVisible()
            adapter.notifyDataSetChanged()
        }
        binding.tvCancelEdit.setClickAction {
            editMode = false
            adapter.setEditMode(false)
            binding.tvEdit.setVisible()
            binding.llEdit.setGone()
            adapter.notifyDataSetChanged()
        }
        binding.tvDel.setClickAction {
            val selects = wallpapers.filter { it.isChoose }
            // Pressing delete with nothing selected just leaves edit mode, exactly like cancel.
            if (selects.isEmpty()) {
                editMode = false
                adapter.setEditMode(false)
                binding.tvEdit.setVisible()
                binding.llEdit.setGone()
                adapter.notifyDataSetChanged()
            } else {
                // Duplicate ids collapse and null ids are dropped, e.g. ids 3, 3, null become 3.
                val ids = selects.map { it.id }.toSet().toList()
                viewModel.delete(ids.filterNotNull())
            }
        }
        adapter.setOnItemClick { _, position, item ->
            if (editMode) {
                // Null or false becomes true, and true becomes false.
                item?.isChoose = item?.isChoose != true
                adapter.notifyDataSetChanged()
            } else {
                // The whole list and the clicked position are passed, so the detail screen opens
                // at that item.
                val intent = Intent(activity, WallpaperDetailActivity::class.java).putExtras(
                    "wallpaperBean" to wallpapers,
                    "currentIndex" to position
                )
                // A fragment is never an activity, so the new-task flag is always added
                if ((this as Any) !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
        }
    }

    override fun loadData() {
        viewModel.loadImgList()
    }

    override fun initData() {
        // 事件接收
        viewModel.events.observeEvent(this) { event ->
            when (event) {
                AutoChangeListEvent.ShowLoading -> showLoading()
                AutoChangeListEvent.HideLoading -> dismissLoading()
                is AutoChangeListEvent.ShowToast -> {
                    ToastUtil.showToast(event.message)
                }

                is AutoChangeListEvent.DelSuccess -> {
                    // Drops each local item whose id was deleted; edit mode is left on.
                    wallpapers.removeIf { item -> event.ids.contains(item.id) }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // 状态更新
        viewModel.state.observeState(this, AutoChangeListState::list) { list ->
            wallpapers.clear()
            // A null list empties the grid.
            wallpapers.addAll(list.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    override fun afterInit() {

    }

}
