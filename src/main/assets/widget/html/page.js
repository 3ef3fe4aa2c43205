/* Shared by the pages WebPageModule shows: the query (server, im, token, uid and the page's extras),
   form posts to the app's server, and the events the app hands in (sendEvent). */
var q = {};
location.search.substring(1).split('&').forEach(function (p) {
    var i = p.indexOf('=');
    if (i > 0) q[decodeURIComponent(p.substring(0, i))] = decodeURIComponent(p.substring(i + 1).replace(/\+/g, ' '));
});
function api(path, params, done, base) {
    var body = ['token=' + encodeURIComponent(q.token || '')];
    for (var k in params) body.push(k + '=' + encodeURIComponent(params[k]));
    var xhr = new XMLHttpRequest();
    xhr.open('POST', (base || q.server) + path);
    xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
    xhr.onload = function () {
        var r;
        try { r = JSON.parse(xhr.responseText); } catch (e) { r = {msg: xhr.responseText}; }
        done(r);
    };
    xhr.onerror = function () { done({msg: '网络错误'}); };
    xhr.send(body.join('&'));
}
/* The list in an answer: data itself, or its list/rows. */
function rows(r) {
    var d = r && r.data;
    return Array.isArray(d) ? d : (d && (d.list || d.rows)) || [];
}
function $(id) { return document.getElementById(id); }
function text(id, value) { $(id).textContent = value == null ? '' : value; }
function img(src) { var i = document.createElement('img'); i.src = src; i.style.maxWidth = '100%'; return i; }
function line(parent, value) { var p = document.createElement('p'); p.textContent = value; parent.appendChild(p); return p; }
function failed(r) { return !r || (r.isSuccess === false || r.success === false) ? (text('msg', (r && r.msg) || '加载失败'), true) : false; }
var events = {};
function sendEvent(name, extra) { if (events[name]) events[name](extra); }
