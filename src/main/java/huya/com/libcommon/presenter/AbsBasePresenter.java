/*
 * Base for MVP presenters that holds the view only through a weak reference and gives callers a
 * dynamic proxy of it. attachView builds the proxy over the view's interfaces. Each call through
 * the proxy reaches the real view only while it is attached and otherwise returns a default value.
 * detachView disposes every RxJava subscription added through addDisposable and clears the
 * reference, after which calls through getView no longer reach the view.
 */
package huya.com.libcommon.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class AbsBasePresenter<T> {

    private final static String TAG = "BasePresenter";

    private Reference<T> mViewRef;   // view接口类型弱引用
    private CompositeDisposable mCompositeDisposable;
    private T mProxyView; //该View是一个代理对象，其中会进行mViewRef是否Detach的判断

    public void attachView(T view) {
        mViewRef = new WeakReference<>(view);
        MVPViewHandler viewHandler = new MVPViewHandler(mViewRef.get());
        Class viewClass = view.getClass();
        Class<?>[] interfaces;
        // getInterfaces lists only the interfaces a class declares itself, so the loop climbs
        // superclasses until one declares any; those interfaces are the ones the proxy implements.
        while (true){
            interfaces = viewClass.getInterfaces();
            if(interfaces==null || interfaces.length==0){
                viewClass = viewClass.getSuperclass();
                if(viewClass == null)
                    break;
            }else{
                break;
            }
        }
        // Reached when no class in the hierarchy declares an interface.
        if(viewClass == null || interfaces == null || interfaces.length == 0)
            throw new IllegalArgumentException("The View must implements MVP-View interface!");
        // From here on getView returns this proxy; before the first attachView it returns null.
        mProxyView = (T)Proxy.newProxyInstance(view.getClass().getClassLoader(), interfaces, viewHandler);
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        disposeAll();
        if (mViewRef != null) {
            // mProxyView is kept, so getView stays non-null after detach and its calls fall into
            // the default-value branch.
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /** disposable 生命周期与页面统一 */
    public void disposeAll(){
        if(mCompositeDisposable != null){
            mCompositeDisposable.dispose();
            // Dropped rather than reused, since a disposed composite immediately disposes anything
            // added later; addDisposable creates a fresh one.
            mCompositeDisposable = null;
        }
    }

    public T getView() {
        return mProxyView;
    }

    /**
     * 把所有RxJava#disposable加入进来，页面销毁时一并取消订阅，避免内存泄露
     * @param disposable
     */
    protected final void addDisposable(Disposable disposable){
        if(mCompositeDisposable==null)
            mCompositeDisposable=new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    public void subscribe() {}

    public void unsubscribe() {}

    private class MVPViewHandler implements InvocationHandler{

        private final Reference<T> view;
        MVPViewHandler(T view){
            this.view=new WeakReference<>(view);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            T target = view.get();
            // Both the presenter's reference and the handler's own weak reference must still hold
            // the view; detachView clears only the former.
            if (isViewAttached() && target != null){
                return method.invoke(target, args);
            }else{
                // Defaults while detached: an empty string for String, 0 for int or Integer, false
                // for boolean or Boolean, and null for every other type.
                Class returnType = method.getReturnType();
                if (String.class == returnType) {
                    return "";
                } else if (Integer.class == method.getReturnType()) {
                    return 0;
                } else if (int.class == method.getReturnType()) {
                    return 0;
                }else if (Boolean.class == method.getReturnType()) {
                    return false;
                } else if (boolean.class == method.getReturnType()) {
                    return false;
                }
            }
            return null;
        }
    }
}
