/*
 * Pager adapter holding fragments by position, each with its own stable id for ViewPager2's state
 * keeping. Item count is the number of entries, so positions must run from zero without gaps, or
 * getValue throws.
 */
package com.jallenia.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 首页各页：每页的 fragment 与固定的 id
 */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = sortedMapOf<Int, Pair<Fragment, Long>>()

    fun addFragment(fragment: Fragment, position: Int, id: Long) {
        fragments[position] = fragment to id
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments.getValue(position).first

    override fun getItemId(position: Int) = fragments.getValue(position).second

    override fun containsItem(itemId: Long) = fragments.values.any { it.second == itemId }
}
