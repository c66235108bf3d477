package com.renleria.vgtime.bean.common_list;

import com.renleria.vgtime.bean.comment.CommentListItemBean;

/**
 * The comment of a common-list entry (type 2). The server sends it in the same shape as an item of
 * a comment list (author, content, images, counts, badges and the source it was written under), so
 * it takes all its fields and accessors from CommentListItemBean.
 */
public class CommonListCommentBean extends CommentListItemBean {
}
