var FOLLOW = { 1: '关注', 2: '已关注', 3: '互相关注' };
function all(sel) { return document.querySelectorAll(sel); }
function comment(postId) { return document.querySelector('.vgapp_comment_item[data-postid="' + postId + '"]'); }
function showRelation(op, state) {
	op.setAttribute('data-state', state);
	op.textContent = FOLLOW[state] || FOLLOW[1];
}
function setPraise(item, isLiked, text) {
	var praise = item && item.querySelector('.praise');
	if (!praise) return;
	praise.setAttribute('data-liked', isLiked);
	praise.className = isLiked == '1' ? 'praise liked' : 'praise';
	if (text != null) praise.textContent = text;
}
function load_width(width) { document.documentElement.style.width = width + 'px'; }
function JSAddContent(html) {
	document.getElementById('content').innerHTML = html.replace(/vg_app_percent_replace_android_sam_lee/g, '%');
	var ops = all('.vgapp_ub_op');
	for (var i = 0; i < ops.length; i++) showRelation(ops[i], ops[i].getAttribute('data-state'));
}
function JSFontSize(style) { document.getElementById('font').innerHTML = style; }
function JSAnchorScroll(num) {
	var anchor = document.getElementById(num) || document.getElementsByName(num)[0];
	if (anchor) anchor.scrollIntoView();
}
function JSReplaceImg(url, className) {
	var imgs = all('img[data-class="' + className + '"]');
	for (var i = 0; i < imgs.length; i++) imgs[i].src = url;
}
function JSReplaceVideo(id, iframe) {
	var img = document.querySelector('.video_image[data-id="' + id + '"]');
	if (img) img.outerHTML = iframe;
}
function JSSetLiked(isLiked, postId, detailType) { setPraise(comment(postId), isLiked); }
function JSSetCommentStatus(commentNum, likeNum, isLiked, postId, detailType) {
	var item = comment(postId);
	var replay = item && item.querySelector('.replay');
	if (replay) replay.textContent = commentNum;
	setPraise(item, isLiked, likeNum);
}
function JSSetQuesCommentStatus(num) {
	var box = document.querySelector('.best_answer');
	if (!box) return;
	var count = box.querySelector('.ques_count');
	if (!count) {
		count = box.appendChild(document.createElement('span'));
		count.className = 'ques_count';
	}
	count.textContent = num + '条评论';
}
function JSAuthorRelation(state) {
	var ops = all('.vgapp_ub_op');
	for (var i = 0; i < ops.length; i++) showRelation(ops[i], state);
}
// each part the screen hands in calls the screen's method for it: the innermost part first
var CLICKS = [
	['.vgapp_gg_close', function (e) {
		var ad = e.parentNode;
		vgtime.adRemove(ad.dataset.postid, ad.dataset.src, ad.dataset.channelid);
		ad.parentNode.removeChild(ad);
	}],
	['.vgapp_gg_box', function (e) { vgtime.adClick(e.dataset.postid, e.dataset.src, e.dataset.channelid); }],
	['.vgapp_ub_op', function (e) {
		vgtime.followAuthor(+e.dataset.state, +e.parentNode.dataset.userid);
	}],
	['.vgapp_user_box', function (e) { vgtime.showUserDetail(e.dataset.userid, e.dataset.username); }],
	['.vgapp_comment_item .praise', function (e, d) {
		vgtime.commentPraise(e.dataset.liked == '1' ? 1 : 0, +d.postid, +d.detailtype);
	}],
	['.vgapp_comment_item .replay', function (e, d) {
		vgtime.showCommentEditor(+d.postid, +d.detailtype, e.textContent);
	}],
	['.vgapp_comment_item .vgapp_ci_info', function (e, d) { vgtime.showUserDetail(d.userid, d.username); }],
	['.vgapp_comment_item', function (e) { vgtime.showCommentDetail(+e.dataset.postid, +e.dataset.detailtype); }],
	['.vgapp_comment_box h2', function (e) {
		var box = e.parentNode;
		vgtime.showCommentList(+box.dataset.postid, +box.dataset.detailtype);
	}],
	['.vg_vote', function (e) { vgtime.showVote(+e.dataset.voteid); }],
	['.vg_album', function (e) { vgtime.showAlbum(+e.dataset.albumid); }],
	['.vg_vlist', function (e) { vgtime.showProgramList(+e.dataset.vlistid); }],
	['.vgapp_alist_item', function (e) { vgtime.showNews(+e.dataset.postid, +e.dataset.detailtype); }],
	['.vgapp_game_item', function (e) { vgtime.showRelationGame(+e.dataset.gameid); }],
	['.vgapp_source', function (e) { vgtime.sourceLinkClick(+e.dataset.postid, +e.dataset.detailtype); }],
	['.vg_anchor li', function (e) { vgtime.switchPage(+e.dataset.page, +e.dataset.num); }],
	['.video_image', function (e) { vgtime.tudouVideoClick(+e.dataset.id); }],
	['.article_image', function (e) {
		// a picture not loaded yet (only over Wi-Fi) loads when tapped; a loaded one opens the article's pictures
		var img = e.querySelector('img');
		if (/img\/placeholder_detail\.png$/.test(img.src)) {
			vgtime.downloadImg(e.dataset.url);
		} else {
			var pictures = [].slice.call(all('.vgapp_article_long .article_image, .vgapp_article_short .article_image'));
			vgtime.showGallery(e.dataset.url, pictures.indexOf(e));
		}
	}]
];
document.addEventListener('click', function (event) {
	for (var i = 0; i < CLICKS.length; i++) {
		var e = event.target.closest(CLICKS[i][0]);
		if (e) {
			var item = e.closest('.vgapp_comment_item');
			CLICKS[i][1](e, item && item.dataset);
			return;
		}
	}
});
