package com.dallevex.niko.livingroom.manager

/**
 * 直播间本地背景音乐管理器
 */
class LivingBgMusicManager
