package com.qh.half.model;

import java.io.Serializable;

// 头像挂件
public class CharletListData implements Serializable {

}
