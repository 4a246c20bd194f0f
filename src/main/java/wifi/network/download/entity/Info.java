/*
 * Download progress holder; volatile makes each field's latest write visible to other threads.
 */
package wifi.network.download.entity;

/**
 * 文件下载进度bean类
 */
public class Info {

    public volatile int totalByte;       //文件总共需要多少个字节
    public volatile int hadfinishByte;   //文件已经下载多少个字节
    public volatile double speed;        //下载速度
}
