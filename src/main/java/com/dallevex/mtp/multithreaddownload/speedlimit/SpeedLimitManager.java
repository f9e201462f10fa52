/*
 * Keeps one process-wide registry of per-seed limiters plus an optional global one, with every
 * method holding the instance lock. Callers report bytes through acquireDelay, which charges the
 * seed's limiter and the global one and returns the longer pause. getSpeed reads back the seed's
 * last window total.
 */
package com.dallevex.mtp.multithreaddownload.speedlimit;

import java.util.HashMap;

public class SpeedLimitManager
{
	private static SpeedLimitManager instance;

	private HashMap<String, SpeedLimit> limits;

	private SpeedLimit globalLimit;

	private SpeedLimitManager()
	{
		limits = new HashMap<String, SpeedLimit>();
	}

	public synchronized static SpeedLimitManager getInstance()
	{
		if (instance == null)
		{
			instance = new SpeedLimitManager();
		}
		return instance;
	}

	public synchronized void setGlobalLimit(long limit)
	{
		if (globalLimit == null)
		{
			globalLimit = new SpeedLimit();
		}
		globalLimit.setLimit(limit);
	}

	public synchronized void clearGlobalLimit()
	{
		globalLimit = null;
	}

	public synchronized void setLimit(String seed, long limit)
	{
		SpeedLimit sl = null;
		// Seeds are trimmed here and in acquireDelay, getSpeed and hasLimit, so padded and
		// unpadded seeds share one limiter; a null seed throws on trim.
		seed = seed.trim();
		if (!limits.containsKey(seed))
		{
			sl = new SpeedLimit();
			limits.put(seed, sl);
		}
		else
		{
			sl = limits.get(seed);
		}
		sl.setLimit(limit);
	}

	/**
	 * Unlike the other seed methods, the key is matched as given, without trimming.
	 */
	public synchronized void removeLimit(String seed)
	{
		if (limits.containsKey(seed))
		{
			limits.remove(seed);
		}
	}

	// 返回需要等待的毫秒数
	public synchronized long acquireDelay(String seed, long listening)
	{
		seed = seed.trim();
		long delay = 0;
		if (limits.containsKey(seed))
		{
			SpeedLimit sl = limits.get(seed);
			delay = sl.computeDelay(listening);
		}
		if (globalLimit != null)
		{
			// The global limiter is charged on every call, whether or not the seed has its own
			// limiter.
			delay = Math.max(delay, globalLimit.computeDelay(listening));
		}
		return delay;
	}

	// 返回最近的速度
	public synchronized float getSpeed(String seed)
	{
		seed = seed.trim();
		// Stays 0 when the seed has no limiter.
		float speed = 0;
		if (limits.containsKey(seed.trim()))
		{
			SpeedLimit sl = limits.get(seed);
			speed = sl.getLastSpeed();
		}
		return speed;
	}

	// 有这个限速吗
	public synchronized boolean hasLimit(String seed)
	{
		seed = seed.trim();
		return limits.containsKey(seed);
	}

	public synchronized boolean isPositive(long limit)
	{
		return limit > 0;
	}
}
