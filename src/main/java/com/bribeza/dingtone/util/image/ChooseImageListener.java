/*
 * Callbacks that the upload image Adapter fires for add, view and delete taps.
 */
package com.bribeza.dingtone.util.image;

interface ChooseImageListener {
    void chooseImage();

    void showImg(int position);

    void delete(int position);
}
