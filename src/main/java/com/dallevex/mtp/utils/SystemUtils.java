/*
 * Reports the KitKat API level check and the free and total space of external storage in whole
 * megabytes, each size call reading fresh figures through StatFs.
 */
package com.dallevex.mtp.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * @desc 系统属性
 */
public class SystemUtils {
	/**
	 * @desc 判断是否是4.4版本之前
	 */
	public static boolean isPreKitKat(){
		return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT;
	}

	/**
	 * 获取sdcard可用容量
	 * @return available sdcard capacity in MB
	 */
	public static long getAvailableExternalMemorySize() {  
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// Block count and size are already longs before multiplying; 1,000,000 blocks of 4096
		// bytes give 3906 MB, the fraction dropped.
		return availableBlocks * blockSize / 1024 / 1024;
	}

	/**
	 * 获取sdcard的存储容量
	 * @return total sdcard capacity in MB
	 */
	public static long getTotalExternalMemorySize() {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		return totalBlocks * blockSize / 1024 / 1024;
	}
}
