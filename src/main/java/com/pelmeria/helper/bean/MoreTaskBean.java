package com.pelmeria.helper.bean;

public class MoreTaskBean {
}
