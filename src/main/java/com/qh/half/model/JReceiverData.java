package com.qh.half.model;

import java.io.Serializable;

// 推送消息的数据
public class JReceiverData implements Serializable {

}
