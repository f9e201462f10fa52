/*
 * Turns annotated service interfaces into dynamic proxies that build one WupFunction per call.
 * createService checks the interface and captures the servant name, then sends every proxied call
 * to invokeFunction. That method looks up or builds a cached MethodInfo, maps the arguments to
 * their keys in parameter order, and asks the url getter for the servant's url. It then wraps the
 * function and the current transporter in an NSRealCall. The call is returned as it is or handed
 * to the first adapter factory that accepts the method. A call keeps the transporter and url it
 * read when it was built.
 */
package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallAdapter;
import com.dallevex.mtp.hyns.NSProtocol;
import com.dallevex.mtp.hyns.NSRealCall;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSTransporter;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WUP services: an interface annotated with {@link WupServant} becomes an object whose methods
 * call the servant's functions of the same name. Each argument is put under its {@link WupReq}
 * name ("tReq" by default); the answer is read under the {@link WupRsp} name ("tRsp") as the
 * {@link WupRsp} class, or else as the type the method's return type carries
 * (NSCall&lt;Foo&gt;, Observable&lt;Foo&gt;, Observable&lt;NSResponse&lt;Foo&gt;&gt;...). A method
 * returning NSCall gets the call itself; any other return type comes from the first call
 * adapter factory that handles it. Calls go through the transporter to the url the url getter
 * gives.
 */
public class WupProtocol extends NSProtocol {

    public static final String DEFAULT_REQUEST_KEY = "tReq";
    public static final String DEFAULT_RESPONSE_KEY = "tRsp";
    /**
     * The WUP packet version the requests are written in.
     */
    static final String PACKET_VERSION = "3";

    /**
     * Where the short link sends a servant's calls.
     */
    public interface UrlGetter {
        String getUrl(String appId, String version);
    }

    /**
     * Volatile so that a value set on one thread is seen by calls built on another thread.
     */
    private volatile NSTransporter transporter;
    private volatile UrlGetter urlGetter;
    /**
     * Caches metadata keyed by the interface Method, so annotation and generic-type reflection
     * runs once per method rather than once per call.
     */
    private final Map<Method, MethodInfo> methods = new ConcurrentHashMap<>();

    public void setTransporter(NSTransporter transporter) {
        this.transporter = transporter;
    }

    public NSTransporter getTransporter() {
        return transporter;
    }

    public void setUrlGetter(UrlGetter urlGetter) {
        this.urlGetter = urlGetter;
    }

    @Override
    public boolean isSupported(Class<?> interfaceClass) {
        // Plain classes and interfaces without WupServant are both rejected.
        return interfaceClass.isInterface() && interfaceClass.getAnnotation(WupServant.class) != null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T createService(final Class<T> clazz) {
        if (!isSupported(clazz)) {
            throw new IllegalArgumentException(clazz.getName() + " is not a WUP service interface");
        }
        final String servant = clazz.getAnnotation(WupServant.class).value();
        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Only equals, hashCode and toString of Object reach a proxy's handler, so the
                // default branch answers toString. Equality and hashing go by proxy identity.
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return "WupService(" + clazz.getName() + ")";
                    }
                }
                return invokeFunction(servant, method, args);
            }
        });
    }

    Object invokeFunction(String servant, Method method, Object[] args) {
        // Two threads that miss the cache together both build a MethodInfo. It depends only on the
        // method, so the later put just replaces an equal entry.
        MethodInfo info = methods.get(method);
        if (info == null) {
            info = new MethodInfo(method);
            methods.put(method, info);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // A proxy passes null args for a method without parameters, which leaves params empty.
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                // Two parameters with the same key keep only the later argument: with two
                // @WupReq("x") parameters, only the second value is sent.
                params.put(info.paramKeys[i], args[i]);
            }
        }
        UrlGetter getter = urlGetter;
        // Without a url getter, the function is built with a null url.
        String url = getter == null ? null : getter.getUrl(servant, PACKET_VERSION);
        WupFunction<Object> function = new WupFunction<>(url, servant, method.getName(), params,
                info.responseKey, (Class<Object>) info.responseClass);
        // A later setTransporter does not change a call that has already been built here.
        NSCall<Object> call = new NSRealCall<>(function, transporter);
        if (info.returnsCall) {
            return call;
        }
        // Factories are tried in list order and the first non-null adapter is used. If none
        // matches, the service method throws IllegalStateException.
        for (NSCallAdapter.Factory factory : callAdapterFactories) {
            NSCallAdapter adapter = factory.get(method);
            if (adapter != null) {
                return adapter.adapt(call);
            }
        }
        throw new IllegalStateException("no call adapter for " + method);
    }

    /**
     * What is read off a service method once: parameter names and the answer's name and class.
     */
    static final class MethodInfo {
        /**
         * Holds one key per parameter, aligned by index with the call's args.
         */
        final String[] paramKeys;
        final String responseKey;
        final Class<?> responseClass;
        final boolean returnsCall;

        MethodInfo(Method method) {
            Annotation[][] annotations = method.getParameterAnnotations();
            paramKeys = new String[annotations.length];
            for (int i = 0; i < annotations.length; i++) {
                String key = null;
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof WupReq) {
                        key = ((WupReq) annotation).value();
                    }
                }
                // An unannotated parameter takes tReq plus its index, except the first. For (A a,
                // @WupReq("x") B b, C c) the keys are tReq, x and tReq2.
                paramKeys[i] = key != null ? key : (i == 0 ? DEFAULT_REQUEST_KEY : DEFAULT_REQUEST_KEY + i);
            }
            // Compares the raw return type only, so NSCall<Foo> counts, while a subtype of NSCall
            // goes through the adapters.
            returnsCall = method.getReturnType() == NSCall.class;
            WupRsp rsp = method.getAnnotation(WupRsp.class);
            responseKey = rsp != null ? rsp.name() : DEFAULT_RESPONSE_KEY;
            // Void.class is the annotation's unset default, so an explicit type wins only when one
            // was given.
            if (rsp != null && rsp.type() != Void.class) {
                responseClass = rsp.type();
            } else {
                responseClass = bodyClass(method.getGenericReturnType());
            }
        }

        /**
         * The body class a return type carries: the innermost type argument, through NSResponse
         * and Result wrappers.
         */
        static Class<?> bodyClass(Type returnType) {
            // Descends through first type arguments, peeling NSResponse and Result and returning
            // the first other generic type as its raw class. For Observable<NSResponse<Foo>>, the
            // argument NSResponse<Foo> is peeled to Foo, a Class, so the loop ends and Foo is
            // returned. NSCall<List<Foo>> gives List.
            Type type = returnType;
            while (type instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
                if (arguments.length == 0) {
                    break;
                }
                type = arguments[0];
                // A wildcard such as ? extends Foo becomes its first upper bound, Foo; a bare ?
                // becomes Object.
                if (type instanceof WildcardType) {
                    type = ((WildcardType) type).getUpperBounds()[0];
                }
                if (type instanceof ParameterizedType) {
                    Type raw = ((ParameterizedType) type).getRawType();
                    if (raw != NSResponse.class && raw != com.dallevex.mtp.hyns.rx.Result.class) {
                        return (Class<?>) raw;
                    }
                }
            }
            // A non-generic return type such as Foo never enters the loop and still equals
            // returnType, so it gives Void.class. A type variable also ends as Void.class.
            if (type instanceof Class && type != returnType) {
                return (Class<?>) type;
            }
            return Void.class;
        }
    }
}
