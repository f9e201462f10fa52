/*
 * Stand-in for cocos2d-x's Lua bridge. No Lua state runs: a game (or a test) registers its global
 * functions here, and callLuaGlobalFunctionWith* calls them. The other direction, Lua to Java, is
 * callJavaStaticMethod, as luaj.callStaticMethod.
 */
package org.cocos2dx.lib;

import android.util.Log;

import org.cocos2dx.lib.js.Cocos2dxReflectionHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cocos2dxLuaJavaBridge {
    private static final String TAG = "Cocos2dxLuaJavaBridge";
    /** id passed to a function called without one */
    public static final int NO_ID = -1;

    /** A Lua global function: gets the call id (or NO_ID) and the string argument. */
    public interface LuaFunction {
        int call(int id, String value);
    }

    private static final Map<String, LuaFunction> sGlobals = new ConcurrentHashMap<>();

    public static void registerLuaGlobalFunction(String name, LuaFunction function) {
        sGlobals.put(name, function);
    }

    public static void unregisterLuaGlobalFunction(String name) {
        sGlobals.remove(name);
    }

    public static void clearLuaGlobalFunctions() {
        sGlobals.clear();
    }

    /** The function's result; -1 when no such global function exists. */
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        return call(luaFunctionName, NO_ID, value);
    }

    public static int callLuaGlobalFunctionWithId(String luaFunctionName, int id, String value) {
        return call(luaFunctionName, id, value);
    }

    private static int call(String name, int id, String value) {
        LuaFunction function = name == null ? null : sGlobals.get(name);
        if (function == null) {
            Log.d(TAG, "no lua global function " + name);
            return -1;
        }
        return function.call(id, value);
    }

    /**
     * A call from Lua to a static Java method, by class name ("a/b/C" or "a.b.C"), method name and
     * parameter types.
     */
    public static Object callJavaStaticMethod(String className, String methodName, Class[] parameterTypes, Object... args) {
        return Cocos2dxReflectionHelper.invokeStaticMethod(className, methodName, parameterTypes, args);
    }
}
