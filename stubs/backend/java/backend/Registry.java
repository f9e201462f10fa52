/*
 * Stand-in for the app's backend (a game's server, not rebuilt): what each call of the app is, read
 * from the app's own service interfaces by reflection. A WUP call is named by servant and function:
 * taf.RequestParam (Retrofit, request under its paramName, answer under ResponseParam's key), the
 * UdbParam services (request "tReq", answer "tRsp"/"_wup_data") and the NS services (WupServant,
 * WupReq, WupRsp). A JSON call is named by its Retrofit path. The interfaces are found by scanning
 * the app's classes for those annotations.
 */
package backend;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

final class Registry {

    /** One call of the app. */
    static final class Call {
        String servant;
        String function;
        String requestKey = "tReq";
        Class<?> requestClass;
        /** The answer's names: the struct is put under each; null answers only the code. */
        String[] responseKeys;
        Class<?> responseClass;
        /** For JSON calls: the Retrofit path (a full URL or a path) and the method's return type. */
        String path;
        Type returnType;
        Method method;

        @Override
        public String toString() {
            return servant + "." + function + "(" + (requestClass == null ? "" : requestClass.getSimpleName()) + ") -> "
                    + (responseClass == null ? "code" : responseClass.getSimpleName());
        }
    }

    private static final String[] MARKERS = {
            "Lcom/dallevex/omhcg/taf/RequestParam;", "Lhuya/com/libcommon/http/base/annotation/UdbParam;",
            "Lcom/dallevex/mtp/hyns/wup/WupRsp;", "Lcom/dallevex/mtp/hyns/wup/WupServant;", "Lretrofit2/http/POST;",
            "Lretrofit2/http/GET;"};

    final Map<String, List<Call>> wup = new HashMap<>();
    final List<Call> json = new ArrayList<>();
    private final ClassLoader loader;

    Registry(ClassLoader loader) {
        this.loader = loader;
        for (String name : scan()) {
            try {
                Class<?> c = Class.forName(name, false, loader);
                if (c.isInterface()) {
                    read(c);
                }
            } catch (Throwable e) {
                // a class that doesn't load here offers no calls
            }
        }
    }

    List<Call> find(String servant, String function) {
        List<Call> calls = wup.get(servant + "." + function);
        if (calls == null) {
            // some services call the same function under another servant name
            calls = new ArrayList<>();
            for (Map.Entry<String, List<Call>> e : wup.entrySet()) {
                if (e.getKey().endsWith("." + function)) {
                    calls.addAll(e.getValue());
                }
            }
        }
        return calls;
    }

    private void read(Class<?> c) {
        String nsServant = null;
        for (Annotation a : c.getAnnotations()) {
            if (a.annotationType().getSimpleName().equals("WupServant")) {
                nsServant = (String) value(a, "value");
            }
        }
        for (Method m : c.getDeclaredMethods()) {
            Annotation rp = null, resp = null, udb = null, wupRsp = null, http = null;
            for (Annotation a : m.getAnnotations()) {
                String n = a.annotationType().getName();
                if (n.equals("com.dallevex.omhcg.taf.RequestParam")) {
                    rp = a;
                } else if (n.equals("com.dallevex.omhcg.taf.ResponseParam")) {
                    resp = a;
                } else if (n.equals("huya.com.libcommon.http.base.annotation.UdbParam")) {
                    udb = a;
                } else if (n.equals("com.dallevex.mtp.hyns.wup.WupRsp")) {
                    wupRsp = a;
                } else if (n.startsWith("retrofit2.http.") && (n.endsWith(".POST") || n.endsWith(".GET") || n.endsWith(".PUT"))) {
                    http = a;
                }
            }
            Call call = new Call();
            call.method = m;
            call.returnType = m.getGenericReturnType();
            Class<?>[] params = m.getParameterTypes();
            if (rp != null) {
                call.servant = (String) value(rp, "servant");
                call.function = (String) value(rp, "funcName");
                call.requestKey = (String) value(rp, "paramName");
                call.requestClass = structParam(params);
                call.responseClass = answerClass(call.returnType);
                call.responseKeys = resp == null ? null : new String[]{(String) value(resp, "responseKey")};
                add(call);
            } else if (udb != null) {
                call.servant = (String) value(udb, "serverName");
                call.function = (String) value(udb, "functionName");
                call.requestClass = structParam(params);
                call.responseClass = answerClass(call.returnType);
                call.responseKeys = new String[]{"tRsp", "_wup_data"};
                add(call);
            } else if (nsServant != null) {
                call.servant = nsServant;
                call.function = m.getName();
                call.requestClass = structParam(params);
                for (Annotation[] pa : m.getParameterAnnotations()) {
                    for (Annotation a : pa) {
                        if (a.annotationType().getSimpleName().equals("WupReq")) {
                            call.requestKey = (String) value(a, "value");
                        }
                    }
                }
                Class<?> rc = wupRsp == null ? null : (Class<?>) value(wupRsp, "type");
                call.responseClass = rc != null && rc != Void.class ? rc : answerClass(call.returnType);
                call.responseKeys = new String[]{wupRsp == null ? "tRsp" : (String) value(wupRsp, "name")};
                add(call);
            } else if (http != null) {
                call.path = (String) value(http, "value");
                call.function = m.getName();
                json.add(call);
            }
        }
    }

    private void add(Call call) {
        if (call.function == null || call.function.isEmpty()) {
            return;
        }
        String key = call.servant + "." + call.function;
        List<Call> list = wup.get(key);
        if (list == null) {
            list = new ArrayList<>();
            wup.put(key, list);
        }
        list.add(call);
    }

    private static Class<?> structParam(Class<?>[] params) {
        for (Class<?> p : params) {
            if (com.duowan.taf.jce.JceStruct.class.isAssignableFrom(p)) {
                return p;
            }
        }
        return null;
    }

    /** The struct a call answers: the return type without Observable/Single/TafResponse/... around it. */
    static Class<?> answerClass(Type t) {
        while (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            t = args.length == 1 ? args[0] : null;
        }
        if (t instanceof Class && Filler.isStruct((Class<?>) t)) {
            return (Class<?>) t;
        }
        return null;
    }

    /** The type inside the call's Observable (or Single, Flowable, Call). */
    static Type bodyType(Type t) {
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            if (args.length == 1) {
                return args[0];
            }
        }
        return t;
    }

    private static Object value(Annotation a, String name) {
        try {
            return a.annotationType().getMethod(name).invoke(a);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- scanning the app's classes

    private List<String> scan() {
        List<String> names = new ArrayList<>();
        for (String probe : new String[]{"com/dallevex/omhcg/taf/RequestParam.class", "com/duowan/jce/wup/UniPacket.class"}) {
            try {
                Enumeration<URL> urls = loader.getResources(probe);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        File root = new File(url.toURI());
                        for (int i = probe.split("/").length; i > 0; i--) {
                            root = root.getParentFile();
                        }
                        scanDir(root, root, names);
                    } else if ("jar".equals(url.getProtocol())) {
                        scanJar(((JarURLConnection) url.openConnection()).getJarFile(), names);
                    }
                }
            } catch (Exception e) {
                // a root we can't read offers no calls
            }
            if (!names.isEmpty()) {
                break;
            }
        }
        return names;
    }

    private static void scanDir(File root, File dir, List<String> names) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scanDir(root, f, names);
            } else if (f.getName().endsWith(".class") && marked(Files.readAllBytes(f.toPath()))) {
                String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
                names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
            }
        }
    }

    private static void scanJar(JarFile jar, List<String> names) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry e = entries.nextElement();
            if (e.getName().endsWith(".class")) {
                try (InputStream in = jar.getInputStream(e)) {
                    if (marked(in.readAllBytes())) {
                        names.add(e.getName().substring(0, e.getName().length() - 6).replace('/', '.'));
                    }
                }
            }
        }
    }

    private static boolean marked(byte[] bytes) {
        String s = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String m : MARKERS) {
            if (s.contains(m)) {
                return true;
            }
        }
        return false;
    }
}
