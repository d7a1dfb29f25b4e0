package com.obvofen.core.catalog.product.entity;

public class CacheOption {
}
