/*
 * Shows a popup window that lists genre strings in a vertical RecyclerView with divider lines. The
 * constructor stores the lists and the SparseIntArray, then builds the view at once through
 * setUpView. The list, the SparseIntArray and the selected-genre list go to a GenreAdapter. The
 * selection listener and selected position are passed straight on to that adapter, which exists as
 * soon as construction returns.
 */
package com.dallevan;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.home.presenter.GenreAdapter;

import java.util.List;

public class DropDownMenu extends PopupWindow {

	private RecyclerView genreRecycler;
	private List<String> genreList;
	private Context context;
	private SparseIntArray sparseIntArray;

	private GenreAdapter genreDropDownAdapter;
	private List<String> mSerchbyList;
	private List<String> mSelectedGenres;

	public DropDownMenu(Context context, List<String> genreList, SparseIntArray sparseIntArrau, List<String> mSelectedGenres, List<String> mSerchbyList) {
		super(context);
		this.context = context;
		this.genreList = genreList;
		this.sparseIntArray = sparseIntArrau;
		this.mSelectedGenres = mSelectedGenres;
		this.mSerchbyList = mSerchbyList;
		setUpView();
	}

	public void setSelectedListener(GenreAdapter.ListSelectionListener listener){
		// Relies on setUpView having created the adapter, which the constructor always does first.
		genreDropDownAdapter.setSelectionListener(listener);
	}

	public void setSelectedPosition(int pos){
		genreDropDownAdapter.setSelectedPosition(pos);
	}

	private void setUpView() {
		// Inflated with no parent because a popup has none, so the root view's XML layout params
		// are not applied.
		View view = LayoutInflater.from(context).inflate(R.layout.popupmenu_layout, null);

		genreRecycler = view.findViewById(R.id.rvCategory);

		// Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
		// relayout of itself.
		genreRecycler.setHasFixedSize(true);
		genreRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		genreRecycler.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.VERTICAL));


		// The selected-genre list is handed over by reference, so the adapter and the caller share
		// it.
		genreDropDownAdapter = new GenreAdapter(context, genreList,sparseIntArray, mSelectedGenres);
		genreRecycler.setAdapter(genreDropDownAdapter);
		// Sets the inflated view as the popup's content; it is only shown once the caller shows
		// the popup.
		setContentView(view);

	}


}
