var imageUrl = '';
function el(id) { return document.getElementById(id); }
function put(id, s) {
	var e = el(id);
	(e.querySelector('span') || e).textContent = s == 'null' ? '' : s;
	e.hidden = false;
}
function JSImageUrl(url) { imageUrl = url; }
function JSPicState(state) { document.body.setAttribute('data-pic', state); }
function JSAddimg(url) {
	if (url && url != 'null') { el('cover').src = url; el('cover').hidden = false; }
}
function JSAddTitle(s) { put('title', s); }
function JSAddAuthor(s) { put('author', s); }
function JSAddCreatTime(s) { put('time', s); }
function JSAddContent(html) {
	el('content').innerHTML = html;
	// a picture path without a host is under the picture address
	var imgs = el('content').getElementsByTagName('img');
	for (var i = 0; i < imgs.length; i++) {
		var src = imgs[i].getAttribute('src') || '';
		if (src && !/^([a-z]+:|\/)/i.test(src)) imgs[i].src = imageUrl + src;
	}
}
