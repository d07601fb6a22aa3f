/*
 * Shows a popup holding a vertical, divider-separated list of strings backed by MoreMenusAdapter.
 * The constructor builds the whole view, so a selection listener can be attached right after
 * construction.
 */
package com.dallevan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MoreDropDownMenu extends PopupWindow {
    private RecyclerView moreMenuRecycler;
    private Context context;
    private List<String> menuList;
    private MoreMenusAdapter moreMenusAdapter;

    public MoreDropDownMenu(Context context, List<String> menuList) {
        super(context);
        this.context = context;
        this.menuList = menuList;
        // Runs in the constructor so the adapter exists before setSelectedListener is called;
        // calling it later would leave the adapter null.
        setUpView();
    }

    /**
     * Hands the listener straight to the adapter.
     */
    public void setSelectedListener(MoreMenusAdapter.ListSelectionListener listener) {

        moreMenusAdapter.setSelectionListener(listener);
    }

    private void setUpView() {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout's root layout parameters are not applied.
        View view = layoutInflater.inflate(R.layout.popupmenu_layout, null);
        moreMenuRecycler= view.findViewById(R.id.rvCategory);
        moreMenuRecycler.setHasFixedSize(true);
        moreMenuRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        moreMenuRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        moreMenusAdapter = new MoreMenusAdapter(context, menuList);
        moreMenuRecycler.setAdapter(moreMenusAdapter);
        // Sets the list as the popup's content; the popup's width, height and focus are not set
        // here.
        setContentView(view);
    }
}
