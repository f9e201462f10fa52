/*
 * Runs a shell command, optionally through su -c, and returns its standard output with a newline
 * after each line. If starting the process or reading its output fails, it returns an empty
 * string.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.base.StringUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class CmdUtil {

    public static String ping(String host){
        // Sends one echo request with a one-second deadline.
        String cmd = StringUtils.formatString("ping -c 1 -w 1 %s",host);
        return execCommand(cmd,false);
    }

    public static String execCommand(String command, boolean isRoot) {
        String child = "";
        try {
            Process process;
            if (!isRoot) {
                process = Runtime.getRuntime().exec(command);
            } else {
                process = Runtime.getRuntime().exec(new String[]{"su", "-c", command});
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String read ="";
            while((read=bufferedReader.readLine())!=null){
                child = child + read+"\n";
            }
            // destroy is reached only after standard output reaches end of stream.
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return child;
    }
}
