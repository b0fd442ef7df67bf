package com.garnovik.smartmonitor.interfaces;

/**
 * 下载监听
 */
public interface DownloadListener{
}
