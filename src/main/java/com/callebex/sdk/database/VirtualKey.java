/*
 * Maps one row of the VirtualKeys table through ActiveAndroid, holding a Bluetooth name and
 * address, a Key link, and the Random, T2, TokenPart1 and TokenPart2 strings. There is no logic:
 * setters store values as given, and a row is written when Model's save() is called.
 */
package com.callebex.sdk.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(id="_id", name="VirtualKeys")

public class VirtualKey extends Model{



    /**
     * Written through setBluetoothMacAddress; this class exposes no getter for it or for key.
     */
    @Column(name="BluetoothMacAddress")
    private String bluetoothMacAddress;

    @Column(name="BluetoothName")
    private String bluetoothName;

    @Column(name="Key")
    private Key key;

    /**
     * These strings are stored exactly as set, with no encoding or checks in this class.
     */
    @Column(name="Random")
    private String random;

    @Column(name="T2")
    private String t2;

    @Column(name="TokenPart1")
    private String tokenPart1;

    @Column(name="TokenPart2")
    private String tokenPart2;

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getRandom() {
        return random;
    }

    public String getT2() {
        return t2;
    }

    public String getTokenPart1() {
        return tokenPart1;
    }

    public String getTokenPart2() {
        return tokenPart2;
    }

    public void setBluetoothMacAddress(String bluetoothMacAddress) {
        this.bluetoothMacAddress = bluetoothMacAddress;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setKey(Key key) {
        this.key = key;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public void setTokenPart1(String tokenPart1) {
        this.tokenPart1 = tokenPart1;
    }

    public void setTokenPart2(String tokenPart2) {
        this.tokenPart2 = tokenPart2;
    }
}
