/*
 * Kind 0 returns whatever WebViewConfig.handleLongClick decides. Every other kind returns true,
 * which tells Android the long click was consumed.
 */
package com.dralanix.uniwebview;

import android.view.View;

public final class WebViewLongClickListener implements View.OnLongClickListener {
    public final int kind;

    public WebViewLongClickListener(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                return WebViewConfig.handleLongClick(view);
            default:
                return true;
        }
    }
}
