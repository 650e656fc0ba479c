package com.velmeren.shared.app.presenters
