/*
 * Serializable course card data: course and package ids, cover, title and SKU id, all in public
 * fields.
 */
package com.dalrivio.bbbang.ui.rong;

import java.io.Serializable;

public class ConsultCourseCusmBean implements Serializable {
    public int courseId;
    public int coursePackageId;
    public String cover;
    public String title;
    public int skuId;

//    coursePackageId课程套餐id，courseId课程id，cover课程封面，title课程Title，skuId（skuid）
}
