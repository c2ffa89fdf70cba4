/*
 * An empty package-private class with no members.
 */
package com.telbefen.yaoxiansheng.system.view.faceView;

class FaceViewStub {
}
