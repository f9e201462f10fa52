package com.dallevex.omhcg.base;

/**
 * 视图接口父类
 */
public interface IBaseView {

}
