/*
 * Inflates the portrait chat layout and wires only its close icon. The listener is looked up anew
 * on each click rather than cached, so a host that implements the interface later is still found,
 * and a click with no implementing host does nothing.
 */
package com.alsavio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevan.R;

/**
 * The portrait chat panel laid over a player. Its close icon tells the host, which must implement
 * CloseImageClickListener (the parent fragment or, failing that, the activity).
 */
public class ChatPortraitFragment extends Fragment {

    public interface CloseImageClickListener {
        void closeImageClicked();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portrait_chat, container, false);
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent fragment is checked first, so when both the parent fragment and the
                // activity implement the interface, only the parent fragment is told.
                CloseImageClickListener listener = null;
                if (getParentFragment() instanceof CloseImageClickListener) {
                    listener = (CloseImageClickListener) getParentFragment();
                } else if (getActivity() instanceof CloseImageClickListener) {
                    listener = (CloseImageClickListener) getActivity();
                }
                if (listener != null) {
                    listener.closeImageClicked();
                }
            }
        });
        return view;
    }
}
