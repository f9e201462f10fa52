/*
 * Static helpers for picking random values and for checking strings against regular expressions.
 */
package com.dallevex.omhcg.base;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class PatternUtil {



    /**
     * 生成给定数量的不重复随机数（不允许随机生成有范围内不存在重复数字）
     *
     * @param fromNum 生成的随机数范围起始index 0
     * @param toNum   生成随机数的最大数
     * @param count   要生成随机数的数量
     * @return 返回了count个不重复的随机数
     */
    public static int[] randomDistinctInts(int fromNum, int toNum, int count) {
        int rightBoundGap = toNum - fromNum;//允许边界临界差
        //参数合法性验证
        if (count > (rightBoundGap + 1) || toNum < fromNum) {
            // Returns null when the inclusive range cannot supply count distinct values. For
            // example, fromNum 3 and toNum 5 allow at most 3 values.
            return null;
        }
        //最终结果缓存
        int[] rand = new int[count];
        //新的随机数
        int rand_newNumber;
        int rand_index = 0;
        boolean notexist;
        while (rand_index < count) {
            //添加新的随机数
            rand_newNumber = ((int) (Math.random() * (rightBoundGap + 1))) + fromNum;
            notexist = true;
            for (int i = 0; i < rand_index; i++) {
                if (rand_newNumber == rand[i]) {
                    notexist = false;
                    break;
                }
            }
            if (notexist) {
                rand[rand_index++] = rand_newNumber;
            }
        }
        return rand;
    }

    /**
     * 判断是否是纯数字
     */
    public static boolean isDigits(String string) {
        // Null or empty gives false, which the pattern alone would not do, since it accepts an
        // empty string.
        if(TextUtils.isEmpty(string)){
            return false;
        }else{
            return Pattern.matches("^[0-9]*$",string);
        }
    }

    /**
     * 判断是否全部是字母
     */
    public static boolean isLetters(String string) {
        // The + needs at least one letter, so an empty string gives false.
        return Pattern.matches("[a-zA-Z]+", string);
    }

    /**
     * 是否是纯数字，负整数符号+
     */
    public static boolean isNumber(String string) {

        // Accepts an optional leading minus, digits and an optional fraction: "-12.5" passes,
        // while "1." and ".5" do not.
        return Pattern.matches("-?\\d+(\\.\\d+)?",string);
    }

    /**
     * Shuffles a copy, so the caller's list keeps its order. The result is a view of that copy,
     * and a size larger than the list throws IndexOutOfBoundsException.
     */
    public static <T> List<T> pickRandom(List<T> list, int size) {
        List<T> copy = new ArrayList<>(list);
        Collections.shuffle(copy);
        return copy.subList(0, size);
    }

    public static void main(String[] args) throws Exception {


        System.out.println(isLetters("in"));

    }

}
