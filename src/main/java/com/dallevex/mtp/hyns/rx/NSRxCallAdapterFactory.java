/*
 * Chooses an RxWupCallAdapter for a service method by inspecting its generic return type. The
 * outer raw type picks the reactive form (Completable, Flowable, Single, Maybe or Observable), and
 * any other type yields null. The type argument then decides whether the adapter emits whole
 * NSResponse objects, Result wrappers or bare bodies.
 */
package com.dallevex.mtp.hyns.rx;

import com.dallevex.mtp.hyns.NSCallAdapter;
import com.dallevex.mtp.hyns.NSResponse;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class NSRxCallAdapterFactory extends NSCallAdapter.Factory {


    @Override
    public NSCallAdapter get(Method method) {
        Type returnType = method.getGenericReturnType();
        Class<?> rawType = Utils.getRawType(returnType);
        if (rawType == Completable.class) {
            // Completable is not parameterized (which is what the rest of this method deals with) so it
            // can only be created with a single configuration.
            return new RxWupCallAdapter<Void>(Void.class, false, true, false, false, false, true);
        }

        boolean isFlowable;
        boolean isSingle;
        boolean isMaybe;
        // At most one of the three flags is set; a plain Observable leaves all of them false,
        // which makes RxWupCallAdapter return the Observable itself.
        if (rawType == Flowable.class) {
            isFlowable = true;
            isSingle = false;
            isMaybe = false;
        } else if (rawType == Single.class) {
            isFlowable = false;
            isSingle = true;
            isMaybe = false;
        } else if (rawType == Maybe.class) {
            isFlowable = false;
            isSingle = false;
            isMaybe = true;
        } else if (rawType == Observable.class) {
            isFlowable = false;
            isSingle = false;
            isMaybe = false;
        } else {
            return null;
        }

        boolean isResult = false;
        boolean isBody = false;
        Type responseType;
        // A raw reactive type has no element type to read, so it is rejected, e.g. a method
        // returning raw Single fails with "Single return type must be parameterized".
        if (!(returnType instanceof ParameterizedType)) {
            String name = isFlowable ? "Flowable" : isSingle ? "Single" : isMaybe ? "Maybe" : "Observable";
            throw new IllegalStateException(name
                    + " return type must be parameterized"
                    + " as " + name + "<Foo> or " + name + "<? extends Foo>");
        }
        responseType = Utils.getParameterType(0, (ParameterizedType) returnType);

        // Traced examples: Observable<NSResponse<Foo>> gives responseType Foo with both flags
        // false; Single<Result<Foo>> gives Foo with isResult set; Maybe<Foo> keeps Foo and sets
        // isBody, so BodyObservable unwraps bodies.
        Class<?> rawObservableType = Utils.getRawType(responseType);
        if (rawObservableType == NSResponse.class) {
            if (!(responseType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized"
                        + " as Response<Foo> or Response<? extends Foo>");
            }
            responseType = Utils.getParameterType(0, (ParameterizedType) responseType);
        } else if (rawObservableType == Result.class) {
            if (!(responseType instanceof ParameterizedType)) {
                throw new IllegalStateException("Result must be parameterized"
                        + " as Result<Foo> or Result<? extends Foo>");
            }
            responseType = Utils.getParameterType(0, (ParameterizedType) responseType);
            isResult = true;
        } else {
            isBody = true;
        }

        // The last argument is the completable flag, which only the Completable branch above sets.
        return new RxWupCallAdapter<>(responseType, isResult, isBody, isFlowable, isSingle, isMaybe,
                false);
    }
}
