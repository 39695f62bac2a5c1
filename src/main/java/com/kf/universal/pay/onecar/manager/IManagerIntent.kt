package com.kf.universal.pay.onecar.manager

/**
 * 所有的类型的intent都是这个的派生类
 */
interface IManagerIntent
