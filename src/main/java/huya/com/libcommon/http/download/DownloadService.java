/*
 * Declares the download calls for Retrofit. Both take the Range header value and an absolute url;
 * @Streaming keeps the body unbuffered so large files can be read as a stream.
 */
package huya.com.libcommon.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Plain file downloads by full url; the Range header lets a download start at an offset
 * ("bytes=0-" fetches the whole file).
 */
public interface DownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Header("RANGE") String range, @Url String url);

    /**
     * Same request as download, returned as a Call for the caller to execute or enqueue.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadAsync(@Header("RANGE") String range, @Url String url);
}
