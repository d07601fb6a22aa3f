/*
 * Declares two success callbacks, each passing a flag and a Retrofit UserResponse to the
 * implementing view.
 */
package com.dallevan.playlist.view;

import com.dallevan.model.UserResponse;

import java.io.IOException;

import retrofit2.Response;

public interface IPlaylistView {

    void onSuccess(boolean response, Response<UserResponse> responseResponse) throws IOException;

    void onSuccessGetSaved(boolean response, Response<UserResponse> responseResponse) throws IOException;
}
