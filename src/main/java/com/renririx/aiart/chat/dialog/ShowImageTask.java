/*
 * Runs a second after the image loads, unpinning the image message, marking it sent and writing it
 * back at data index 1.
 */
package com.renririx.aiart.chat.dialog;

class ShowImageTask implements Runnable {
    final ImageLoadListener listener;
    ShowImageTask(ImageLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.message.setPinned(false);
        listener.message.setSent(true);
        listener.adapter.setData(1, listener.message);
    }
}
