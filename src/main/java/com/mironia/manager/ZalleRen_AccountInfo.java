package com.mironia.manager;

/**
 * The channel's account record; ZalleRen_SDK keeps a slot for one.
 */
public class ZalleRen_AccountInfo {
}
