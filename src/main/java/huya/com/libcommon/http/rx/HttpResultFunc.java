/*
 * Used as an Rx map step. Only retrofit2.Response values are inspected, so parsed bodies pass
 * through untouched. A 404 Response throws ServerException(404), which ends the stream with an
 * error.
 */
package huya.com.libcommon.http.rx;

import huya.com.libcommon.http.exception.ServerException;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Checks a request's result on its way down the stream: an HTTP response that is not 2xx
 * becomes a {@link ServerException} with its status code; anything else passes unchanged.
 */
public class HttpResultFunc<T> implements Function<T, T> {

    @Override
    public T apply(T result) throws Exception {
        // isSuccessful is true for codes 200 to 299, so redirects and client or server errors all
        // throw.
        if (result instanceof Response && !((Response<?>) result).isSuccessful()) {
            throw new ServerException(((Response<?>) result).code());
        }
        return result;
    }
}
