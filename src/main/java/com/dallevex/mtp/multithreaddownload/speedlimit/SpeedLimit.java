/*
 * Throttles a byte stream against a limit in units of 1024 bytes per window of about one second,
 * returning the pause a caller should take and keeping the total of the last closed window.
 */
package com.dallevex.mtp.multithreaddownload.speedlimit;

public class SpeedLimit
{
	private static final String TAG = "SpeedLimit";

	private long limit;
	
	private long windowStart;
	
	private long windowBytes;
	
	private float lastSpeed;
	
	// 计算限速的
	public long computeDelay(long listenBytes)
	{
		long now = System.currentTimeMillis();
		if (windowStart == 0 || windowBytes == 0)
		{
			windowStart = now;
		}
		windowBytes += listenBytes;
		
		long elapsed = now - windowStart;
		float KB = windowBytes / 1024f;
		// Example: with limit 100, 102400 bytes gathered 400 ms into the window give KB 100, so
		// 600 ms is returned and the window is closed below.
		long delay = KB >= getLimit() && elapsed < 1000 ? (1000 - elapsed) : 0;
		if (KB >= getLimit() || elapsed >= 1000)
		{
			// A zero count makes the next call restart the window at its own time.
			windowBytes = 0;
			lastSpeed = KB / 1;
		}
		return delay;
	}
	
	// K
	private float getLimit()
	{
		return 1.0f * limit;
	}

	public float getLastSpeed()
	{
		return lastSpeed;
	}
	
	public void setLimit(long limit)
	{
		this.limit = limit;
	}
}
