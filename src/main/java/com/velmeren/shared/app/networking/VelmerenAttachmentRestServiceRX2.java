package com.velmeren.shared.app.networking;

import com.velmeren.shared.app.ui.chat.models.CreateChatRequest;
import com.velmeren.shared.app.ui.chat.models.CreateChatResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

/**
 * Interface for retrofit: the attachment service, whose base URL ends in "attachments/".
 */
public interface VelmerenAttachmentRestServiceRX2 {

    /**
     * The raw bytes of a qmail attachment.
     */
    @Streaming
    @GET("{fileId}")
    Observable<ResponseBody> getLoadFile(@Path("fileId") String fileId);

    @POST("chat")
    Observable<CreateChatResponse> createChat(@Body CreateChatRequest createChatRequest);
}
