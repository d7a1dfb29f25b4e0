# A small working stand-in for the store's server, used by the app and its tests.
# It answers the app's POST/JSON protocol from catalog.json and an in-memory cart and reward state,
# on 127.0.0.1 at the port of "base_url" in src/main/res/raw/settings.json.
import html
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
IMAGES = os.path.join(HERE, "images")
with open(os.path.join(HERE, "..", "src", "main", "res", "raw", "settings.json")) as f:
    BASE_URL = json.load(f)["base_url"]
PORT = urlparse(BASE_URL).port
BASE = "http://127.0.0.1:%d/" % PORT
with open(os.path.join(HERE, "catalog.json")) as f:
    CAT = json.load(f)
PRODUCTS = {p["id"]: p for p in CAT["products"]}
FILTERS = {"color": "Color"}  # attribute -> title
SORTS = {0: (lambda p: -p["sold"]), 1: (lambda p: p["price"]), 2: (lambda p: -p["price"]),
         3: (lambda p: p["name"].lower())}

LOCK = threading.Lock()
STATE = {"cart": [], "next_item": 1, "balance": CAT["reward_points"], "discount": 0.0,
         "passbook": [{"title": "Welcome bonus", "points": CAT["reward_points"], "balance": CAT["reward_points"]}]}


class Fail(Exception):
    """Raised by an action to answer {"status": "FAIL", "message": [text]}."""


def product_json(p, related=False):
    out = {"product_id": p["id"], "product_name": p["name"], "product_price": p["price"],
           "stock": p["stock_qty"] > 0, "stock_qty": p["stock_qty"], "manufacturer_name": p["manufacturer"],
           "product_rate": p["rate"], "product_review_number": p["review_number"],
           "product_short_description": p["description"],
           "product_images": [BASE + "images/" + name for name in p["images"]],
           "product_url": BASE + "product/" + p["id"], "color": p["color"], "options": p.get("options", [])}
    if related:
        out["related"] = [product_json(PRODUCTS[r]) for r in p["related"] if r in PRODUCTS]
    return out


def to_int(value, default=None):
    try:
        return int(value)
    except (TypeError, ValueError):
        return default


def sort_products(items, option):
    n = to_int(option)
    if n == 4:
        return sorted(items, key=lambda p: p["name"].lower(), reverse=True)
    return sorted(items, key=SORTS[n]) if n in SORTS else list(items)


def list_reply(items, params):
    """Filter, sort and page a product set; answer the common list reply shape."""
    applied = {a: str(v) for a, v in (params.get("filter") or {}).items() if a in FILTERS}
    items = [p for p in items if all(str(p.get(a)) == v for a, v in applied.items())]
    items = sort_products(items, params.get("sort_option"))
    filters = [{"attribute": a, "title": t,
                "values": [{"value": v, "label": v.capitalize()} for v in sorted({p[a] for p in items})]}
               for a, t in FILTERS.items() if a not in applied]
    state = [{"attribute": a, "title": FILTERS[a], "value": v, "label": v.capitalize()} for a, v in applied.items()]
    offset = to_int(params.get("offset"), 0)
    page = items[offset:offset + to_int(params.get("limit"), len(items))]
    return ["%d" % len(items)], [product_json(p) for p in page], {"filters": filters, "filter_state": state}


def in_category(p, category_id):
    return category_id in (None, "", "-1") or str(category_id) in p["categories"]


def act_products(q):
    return list_reply([p for p in CAT["products"] if in_category(p, q.get("category_id"))], q)


def act_search(q):
    word = str(q.get("key_word", "")).lower()
    return list_reply([p for p in CAT["products"]
                       if word in p["name"].lower() and in_category(p, q.get("category_id"))], q)


def act_spot(q):
    key = q.get("key")
    if key == "best_seller":
        items = sorted([p for p in CAT["products"] if p["sold"] > 0], key=lambda p: -p["sold"])
    elif key == "new":
        items = sorted(CAT["products"], key=lambda p: p["created"], reverse=True)[:6]
    else:
        raise Fail("Unknown spot")
    return list_reply(items, q)


def act_detail(q):
    p = PRODUCTS.get(str(q.get("product_id")))
    if not p:
        raise Fail("Product not found")
    return [], [product_json(p, related=True)], {}


def totals():
    sub = round(sum((i["price"] * i["qty"] for i in STATE["cart"]), 0.0), 2)
    tax = round(sub * CAT["tax_rate"], 2)
    discount = round(min(STATE["discount"], sub + tax), 2)
    return {"sub_total": sub, "tax": tax, "discount": discount, "grand_total": round(sub + tax - discount, 2)}


def cart_reply(message=None):
    note = "Ready for checkout"
    for item in STATE["cart"]:
        if item["qty"] > item["stock_qty"]:
            note = "NOT CHECKOUT: %s has only %d in stock" % (item["name"], item["stock_qty"])
            break
    return [message or note], [dict(i) for i in STATE["cart"]], {"total": totals()}


def act_cart_add(q):
    p = PRODUCTS.get(str(q.get("product_id")))
    if not p:
        raise Fail("Product not found")
    if p["stock_qty"] <= 0:
        raise Fail("Out of stock")
    qty = to_int(q.get("qty"), 1)
    option = next((o for o in p.get("options", []) if o["id"] == q.get("option")), None)
    title = option["title"] if option else ""
    for item in STATE["cart"]:
        if item["product_id"] == p["id"] and item["option"] == title:
            item["qty"] += qty
            break
    else:
        STATE["cart"].append({"item_id": str(STATE["next_item"]), "product_id": p["id"], "name": p["name"],
                              "price": round(p["price"] + (option["price"] if option else 0), 2), "qty": qty,
                              "option": title, "image": BASE + "images/" + p["images"][0],
                              "stock_qty": p["stock_qty"]})
        STATE["next_item"] += 1
    return cart_reply("%s was added to your cart" % p["name"])


def act_cart_get(q):
    return cart_reply()


def act_cart_update(q):
    wanted = {k: to_int(v, 0) for k, v in (q.get("items") or {}).items()}
    for item in STATE["cart"]:
        item["qty"] = wanted.get(item["item_id"], item["qty"])
    STATE["cart"] = [i for i in STATE["cart"] if i["qty"] > 0]
    return cart_reply()


def act_cart_clear(q):
    STATE["cart"], STATE["discount"] = [], 0.0
    return cart_reply()


def act_review(q):
    if not STATE["cart"]:
        raise Fail("Your cart is empty")
    return ["Review your order"], CAT["payment_methods"], {"total": totals()}


def act_spend(q):
    points = to_int(q.get("usepoint"))
    if points is None or points <= 0:
        raise Fail("Please enter the points to use")
    if points > STATE["balance"]:
        raise Fail("You have only %d points" % STATE["balance"])
    STATE["balance"] -= points
    STATE["discount"] += points / CAT["points_per_currency"]
    STATE["passbook"].append({"title": "Spent on order", "points": -points, "balance": STATE["balance"]})
    return ["%d points applied" % points], [totals()], {}


def act_passbook(q):
    return [str(STATE["balance"])], list(STATE["passbook"]), {}


def act_likes(q):
    url = str(q.get("url", ""))
    likes = next((p["likes"] for p in CAT["products"] if BASE + "product/" + p["id"] == url), 0)
    return [], [{"url": url, "likes": likes}], {}


ACTIONS = {
    "catalog/products": act_products, "catalog/search": act_search, "catalog/spot_products": act_spot,
    "catalog/product_detail": act_detail, "cart/add": act_cart_add, "cart/get": act_cart_get,
    "cart/update": act_cart_update, "cart/clear": act_cart_clear, "checkout/review": act_review,
    "rewardpoint/spend": act_spend, "rewardpoint/passbook": act_passbook,
    "hideaddress/api/get_address_show": lambda q: ([], [CAT["address_show"]], {}),
    "address/countries": lambda q: ([], CAT["countries"], {}),
    "facebook/likes": act_likes,
}


class Handler(BaseHTTPRequestHandler):
    def log_message(self, fmt, *args):
        pass

    def send(self, code, body, ctype):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_html(self, code, text):
        page = "<!DOCTYPE html><html><body><p>%s</p></body></html>" % html.escape(text)
        self.send(code, page.encode(), "text/html; charset=utf-8")

    def do_POST(self):
        action = urlparse(self.path).path.strip("/")
        raw = self.rfile.read(to_int(self.headers.get("Content-Length"), 0))
        reply = {"status": "FAIL", "message": ["Unknown action"], "data": []}
        if action in ACTIONS:
            try:
                with LOCK:
                    message, data, extra = ACTIONS[action](json.loads(raw or b"{}"))
                reply = dict({"status": "SUCCESS", "message": message, "data": data}, **extra)
            except Fail as e:
                reply["message"] = [str(e)]
        self.send(200, json.dumps(reply).encode(), "application/json; charset=utf-8")

    def do_GET(self):
        url = urlparse(self.path)
        parts = url.path.strip("/").split("/")
        if len(parts) == 2 and parts[0] == "images":
            path = os.path.join(IMAGES, parts[1])
            if parts[1].endswith(".png") and not parts[1].startswith(".") and os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, f.read(), "image/png")
        elif len(parts) == 2 and parts[0] == "product" and parts[1] in PRODUCTS:
            return self.send_html(200, PRODUCTS[parts[1]]["name"])
        elif parts == ["facebook", "comments"]:
            href = parse_qs(url.query).get("href", [""])[0]
            return self.send_html(200, "Comments for " + href)
        self.send_html(404, "Not found")


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    print("listening on 127.0.0.1:%d" % PORT, flush=True)
    server.serve_forever()
