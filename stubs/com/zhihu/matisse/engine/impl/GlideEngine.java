// Stand-in for Matisse (com.zhihu.matisse): the thumbnail engine choice. The system picker draws its own thumbnails, so it is
// only accepted.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
