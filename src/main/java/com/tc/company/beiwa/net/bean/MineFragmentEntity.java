package com.tc.company.beiwa.net.bean;

/**
 * User-centre data of MineFragment (declared there, not filled).
 */
public class MineFragmentEntity {
}
