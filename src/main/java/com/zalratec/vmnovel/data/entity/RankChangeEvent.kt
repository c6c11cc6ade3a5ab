/*
 * Declares an empty class with no fields or behaviour; only its type carries meaning.
 */
package com.zalratec.vmnovel.data.entity

class RankChangeEvent{
}
