package com.alsavio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dallevan.databinding.FragmentGridartistBinding;
import com.dallevan.model.XRay;

import java.util.ArrayList;
import java.util.List;

/**
 * The X-ray cast of the playing video as a grid (fragment_gridartist, one activity_xray tile per
 * artist through XrayRecyclerAdapter; a tile opens the artist's page). The close text tells the
 * listener, which hides the fragment and resumes playback.
 */
public class ArtistGridFragment extends Fragment {

    private static final int SPAN_COUNT = 3;

    public interface CloseClickListener {
        void onCloseClick();
    }

    private List<XRay> xRayList = new ArrayList<>();
    private CloseClickListener closeClickListener;

    /** The list is kept by reference, so items the caller adds later show on the next bind. */
    public static ArtistGridFragment newInstanceValue(List<XRay> xRayList, CloseClickListener closeClickListener) {
        ArtistGridFragment fragment = new ArtistGridFragment();
        if (xRayList != null) {
            fragment.xRayList = xRayList;
        }
        fragment.closeClickListener = closeClickListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentGridartistBinding binding = FragmentGridartistBinding.inflate(inflater, container, false);
        binding.artistRecycler.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        binding.artistRecycler.setAdapter(new XrayRecyclerAdapter(requireActivity(), xRayList));
        binding.closeTv.setOnClickListener(v -> {
            if (closeClickListener != null) {
                closeClickListener.onCloseClick();
            }
        });
        return binding.getRoot();
    }
}
