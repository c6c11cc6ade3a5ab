/*
 * Empty outer class nesting an empty BookCatalog class; neither holds data.
 */
package com.zalratec.vmnovel.data.entity

class BookCatalogs {
    class BookCatalog
}
