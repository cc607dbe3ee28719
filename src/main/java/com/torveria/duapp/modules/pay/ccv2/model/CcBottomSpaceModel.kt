/*
 * Marker item that carries no data beyond the shared base layout fields.
 */
package com.torveria.duapp.modules.pay.ccv2.model

class CcBottomSpaceModel : CcBaseModel()
